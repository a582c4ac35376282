/*
 * An empty public class; it declares no members and has no behaviour.
 */
package kr.co.dortanix.kpoptube;

public class DataBindingTriggerClass {

}
