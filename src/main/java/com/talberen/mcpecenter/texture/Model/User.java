/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.talberen.mcpecenter.texture.Model;

public class User {
}
