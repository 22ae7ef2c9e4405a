/*
 * Declares no methods, so any class can implement it without code.
 */
package com.talberen.mcpecenter.texture.ModelTest;

public interface IFoo {
}
