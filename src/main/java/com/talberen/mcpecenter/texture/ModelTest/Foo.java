/*
 * An empty class that implements the empty IFoo interface.
 */
package com.talberen.mcpecenter.texture.ModelTest;

public class Foo implements IFoo {
}
