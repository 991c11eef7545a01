/*
 * Subclasses CreditActivity without adding or overriding any behaviour.
 */
package com.garvaza.cruise.activity;

public class CreditCustomActivity extends CreditActivity {
}
