/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.draralio.shopping.adapter;

class EmptyHolder {
}
