/*
 * Reads a sync answer's code the way QuestionStateFunc does, so 1 means success.
 */
package com.tellenix.net;

class SyncAllResultFunc extends QuestionStateFunc {
}
