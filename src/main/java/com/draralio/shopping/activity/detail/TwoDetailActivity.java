/*
 * Declares no members of its own, so it behaves exactly like DetailActivity.
 */
package com.draralio.shopping.activity.detail;

public class TwoDetailActivity extends DetailActivity {
}
