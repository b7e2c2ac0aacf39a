/*
 * An empty transaction-success model implementation with no state or behavior.
 */
package com.brarozo.transactionsuccess.model;

public class TransactionSuccessModelImpl implements TransactionSuccessModel {
}
