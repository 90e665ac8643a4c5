/*
 * Sends a click to the fragment's answer-question handler; the debouncing base class drops further
 * clicks until its posted reset runs, so a quick double tap acts once.
 */
package com.sytatia.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerQuestionClickListener extends DebouncingOnClickListener {

    final TopicLibFragment fragment;

    final TopicLibFragment_ViewBinding binding;

    AnswerQuestionClickListener(TopicLibFragment_ViewBinding binding, TopicLibFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAnswerQuestion();
    }
}
