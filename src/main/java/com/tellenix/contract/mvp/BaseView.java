package com.tellenix.contract.mvp;

/**
 * A screen a presenter drives.
 */
public interface BaseView {
}
