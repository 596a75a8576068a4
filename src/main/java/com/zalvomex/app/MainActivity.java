/*
 * Android entry activity; Capacitor's BridgeActivity supplies everything, hosting the web app in a
 * WebView.
 */
package com.zalvomex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
