/*
 * Empty abstract subclass of BankHolder that adds no members or behavior.
 */
package com.game.core.manager.animation;

public abstract class BankHolderBase extends BankHolder {}
