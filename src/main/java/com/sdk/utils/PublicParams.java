/*
 * Holds one public, non-final static string shared across the app.
 */
package com.sdk.utils;

public class PublicParams {
	/** The copyright line shown under the health advice. */
	public static String Copyright = "Copyright © 2026 All rights reserved";
}
