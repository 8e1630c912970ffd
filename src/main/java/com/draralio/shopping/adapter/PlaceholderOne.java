/*
 * An empty package-private class: it declares no fields, constructors or methods.
 */
package com.draralio.shopping.adapter;

class PlaceholderOne {
}
