package com.kf.universal.base.web;

/** The pay module's web page component that an Initializer sets up. */
public class WebComponent {
}
