package com.jallera.meldarix.placeholder;

/**
 * @Description :一个空实现
 */
public class EmptyPlaceholder {
}
