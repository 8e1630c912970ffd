/*
 * Empty package-private class with no members or behaviour.
 */
package com.draralio.shopping.activity.home;

class Placeholder {

}
