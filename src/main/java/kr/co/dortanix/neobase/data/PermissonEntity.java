/*
 * Empty class with no fields or methods.
 */
package kr.co.dortanix.neobase.data;

public class PermissonEntity {
}
