/*
 * An empty package-private class with no members and no behavior.
 */
package com.draralio.shopping.activity.home;

class HomeUnusedPlaceholder {
}
