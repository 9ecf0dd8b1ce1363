/*
 * Empty class with only the implicit public no-argument constructor.
 */
package com.didichuxing.tracklib.stub;

public class Placeholder {
}
