/*
 * Declares a type with no fields and no methods.
 */
package com.selletec.alvalix.module.model.bean;

public class TbtKeyBean {
}
