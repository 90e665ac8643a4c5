/*
 * Same mapping as QuestionStateFunc, used for question flag answers.
 */
package com.tellenix.net;

class QuestionFlagFunc extends QuestionStateFunc {
}
