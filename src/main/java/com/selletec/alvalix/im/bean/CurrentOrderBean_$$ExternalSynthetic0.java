/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.selletec.alvalix.im.bean;

public class CurrentOrderBean_$$ExternalSynthetic0 {
}
