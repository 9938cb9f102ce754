/*
 * An empty package-private class with no fields or methods.
 */
package com.ralnolia.free.ui;

class Placeholder {}
