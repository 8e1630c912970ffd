package com.draralio.shopping;

public final class R {
}
