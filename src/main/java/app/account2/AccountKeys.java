/*
 * Holds a single static TagLogger created with the tag "Account".
 */
package app.account2;

import app.config3.TagLogger;

public abstract class AccountKeys {
    public static final TagLogger ACCOUNT = new TagLogger("Account");
}
