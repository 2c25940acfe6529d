/*
 * Declares a class with no fields or methods, so an instance of it carries no data.
 */
package com.jallera.meldarix.ui.bean;

public class RequestAreaCodeBean {
}
