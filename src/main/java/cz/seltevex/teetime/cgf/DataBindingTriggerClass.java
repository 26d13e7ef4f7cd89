/*
 * Declares an empty public class with no declared fields or methods.
 */
package cz.seltevex.teetime.cgf;

public class DataBindingTriggerClass {
}
