/*
 * An empty interface for the transaction-success model with no methods.
 */
package com.brarozo.transactionsuccess.model;

public interface TransactionSuccessModel {

}
