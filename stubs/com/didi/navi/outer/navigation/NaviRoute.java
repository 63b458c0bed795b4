package com.didi.navi.outer.navigation;

/** Stand-in for the navigation engine's computed route. */
public class NaviRoute {
}
