/*
 * Declares an empty class with no fields or methods.
 */
package com.lanneria.police.utils;

public class Citys {
}
