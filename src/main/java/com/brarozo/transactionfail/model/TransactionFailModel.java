/*
 * An empty interface for the transaction-failure model with no methods.
 */
package com.brarozo.transactionfail.model;

public interface TransactionFailModel {

}
