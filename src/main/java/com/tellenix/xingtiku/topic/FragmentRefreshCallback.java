/*
 * On submit, asks the fragment's host to show the answer for this fragment's index and topic,
 * passing 0 as the last argument.
 */
package com.tellenix.xingtiku.topic;

class FragmentRefreshCallback implements TopicOptionViewFactory.OptionViewCallback {
    final TopicCellFragment fragment;

    FragmentRefreshCallback(TopicCellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit() {
        this.fragment.host.showTopicAnswer(this.fragment.mIndex, this.fragment.topic, 0);
    }
}
