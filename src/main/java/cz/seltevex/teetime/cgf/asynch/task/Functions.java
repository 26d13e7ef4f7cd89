/*
 * Groups small callback interfaces: functions of one or two arguments, actions of zero or one
 * argument, and a no-argument function that may throw.
 */
package cz.seltevex.teetime.cgf.asynch.task;

public class Functions {


    public interface IFunc1<T, Res> {
        Res Func(T arg);
    }

    public interface IFunc2<T1, T2, Res> {
        Res Func(T1 arg1, T2 arg2);
    }

    public interface IAction {
        void Action();
    }

    public interface IAction1<T> {
        void Action(T arg);
    }

    public interface IFunc<Res> {
        Res Func() throws Exception;
    }

}
