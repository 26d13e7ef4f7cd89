/*
 * Carries an operation's result, a caught exception and a free caller tag.
 */
package cz.seltevex.teetime.cgf.asynch.task;

public class OperationResult<T> {

    public T Result;

    public Exception Exception;

    public Object Tag;
}
