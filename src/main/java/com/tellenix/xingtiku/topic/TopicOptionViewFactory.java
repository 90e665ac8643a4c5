/*
 * Builds the answer area for one topic as check boxes, radio buttons or a fill-in box, chosen by
 * the entity's UI type. Option buttons go into optionButtons in option order, so a button's
 * position and id match its letter in LETTERS; the listeners built here read that list and
 * submitButton back from the factory. Input is written straight into the topic entity, and
 * submission goes to the callback. showAnswer switches between editable and a read-only view that
 * marks each option right, wrong or unchosen.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellenix.bean.TopicEntity;
import com.tellenix.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class TopicOptionViewFactory {
    /**
     * Option letters by index: LETTERS[0] is "A", LETTERS[24] is "Y"; every option index used with
     * it must be below 25.
     */
    public static final String[] LETTERS = new String[25];
    static {
        for (int i = 0; i < LETTERS.length; i++) {
            LETTERS[i] = String.valueOf((char) ('A' + i));
        }
    }

    public interface OptionViewCallback {
        void onSubmit();
    }

    public static final String TAG = "OptionViewFactory";

    private final TopicEntity topicEntity;
    /**
     * Buttons of the current choice view; index i is option LETTERS[i] and also the button's id.
     */
    final List<CompoundButton> optionButtons = new ArrayList<>();
    private final ExamTextFormatter optionRenderer;
    private final Context context;
    private final OptionStyleProvider colorProvider;
    private boolean nightMode;
    /**
     * Last value passed to showAnswer, so setNightMode can redraw in the same mode.
     */
    private boolean readOnly;

    /**
     * Set by the multi-choice and fill-in builders only; single choice submits on each radio click
     * instead.
     */
    View submitButton;
    final OptionViewCallback callback;

    public TopicOptionViewFactory(Context context, TopicEntity topicEntity, boolean nightMode, ExamTextFormatter optionRenderer, @NonNull OptionViewCallback callback) {
        this.context = context;
        this.topicEntity = topicEntity;
        this.optionRenderer = optionRenderer;
        this.colorProvider = new OptionStyleProvider(context);
        this.nightMode = nightMode;
        this.callback = callback;
    }

    private View createFillInView(TopicEntity topicEntity) {
        View view = View.inflate(context, R.layout.analysis_view, null);
        EditText fillin = (EditText) view.findViewById(R.id.analysis_fillin);
        // The field starts with the saved answer, so returning to the page shows what was typed.
        fillin.setText(topicEntity.getUserAnswer());
        submitButton = view.findViewById(R.id.ib_submit);
        submitButton.setOnClickListener(new FillInSubmitClickListener(this));
        fillin.addTextChangedListener(new FillInTextWatcher(this, topicEntity));
        return view;
    }
    // Answer not shown yet
    private static final int STATE_NONE = 0;
    // Answer shown, option neither correct nor chosen
    private static final int STATE_UNCHOSEN = 1;
    // Answer shown, option is part of the right answer
    private static final int STATE_RIGHT = 2;
    // Answer shown, option chosen by the user but wrong
    private static final int STATE_WRONG = 3;

    private void setTextColorForState(CompoundButton button, int state) {
        int textColor;
        switch (state) {
            case STATE_NONE:
            // Before the answer is shown, and for unchosen options, the normal color is used,
            // which depends on night mode; right and wrong colors do not.
            case STATE_UNCHOSEN:
                textColor = colorProvider.getNormalTextColor(nightMode);
                button.setTextColor(textColor);
                break;
            case STATE_RIGHT:
                textColor = colorProvider.getRightTextColor();
                button.setTextColor(textColor);
                break;
            case STATE_WRONG:
                textColor = colorProvider.getWrongTextColor();
                button.setTextColor(textColor);
                break;
        }
    }

    private void setOptionDrawable(CompoundButton button, int index, int state) {
        // The same state picks a check-box or radio drawable by button type, each chosen per
        // option index.
        boolean isCheckBox = button instanceof CheckBox;
        Drawable start;
        switch (state) {
            case STATE_NONE:
            case STATE_UNCHOSEN:
                start = isCheckBox ? colorProvider.getCheckBoxNormalDrawable(index) : colorProvider.getRadioNormalDrawable(index);
                break;
            case STATE_RIGHT:
                start = isCheckBox ? colorProvider.getCheckBoxRightDrawable(index) : colorProvider.getRadioRightDrawable(index);
                break;
            case STATE_WRONG:
                start = isCheckBox ? colorProvider.getCheckBoxWrongDrawable(index) : colorProvider.getRadioWrongDrawable(index);
                break;
            default:
                start = null;
        }
        button.setCompoundDrawablesWithIntrinsicBounds(start, null, null, null);
    }

    private void scaleTextSize(TextView compoundButton, float scale) {
        // The original size in sp is cached in a tag so repeated scaling does not compound
        Float tagSize = (Float) compoundButton.getTag(R.id.textStemSize);
        if (tagSize == null) {
            // getTextSize is in pixels, so dividing by scaledDensity gives sp: 32 px at density
            // 2.0 caches 16 sp, and scale 1.25 then sets 20 sp.
            tagSize = compoundButton.getTextSize() / compoundButton.getResources().getDisplayMetrics().scaledDensity;
            compoundButton.setTag(R.id.textStemSize, tagSize);
        }
        compoundButton.setTextSize(((Float) compoundButton.getTag(R.id.textStemSize)) * scale);
    }

    private View createMultiChoiceView(TopicEntity topicEntity) {
        // Clearing first keeps button positions aligned with option letters when the view is built
        // again.
        optionButtons.clear();

        View view = View.inflate(context, R.layout.vtype_answer_view, null);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_answer_container);
        submitButton = view.findViewById(R.id.ib_submit);
        // Submit starts enabled only if the entity already has an answer; later changes are
        // tracked by the check listener.
        submitButton.setEnabled(topicEntity.userHasAnswer());
        submitButton.setOnClickListener(new MultiChoiceSubmitClickListener(this));
        for (int i = 0; i < topicEntity.getOptions().size(); i++) {
            CheckBox checkBox = (CheckBox) View.inflate(context, R.layout.vtype_checkboxs, null);
            container.addView(checkBox);
            optionButtons.add(checkBox);
            // The saved answer is restored before the listener is attached at the end of the loop,
            // so restoring does not write back to the entity.
            checkBox.setChecked(topicEntity.isUserAnswerIncludeOption(LETTERS[i]));
            checkBox.setId(i);
            // The entity holds the answer. A saved checked state restored over a rebuilt page (after
            // a restart) would fire the listener and write the old answer back.
            checkBox.setSaveEnabled(false);
            optionRenderer.setOptionText(checkBox, topicEntity.getOptions().get(i), false);

            checkBox.setOnCheckedChangeListener(new OptionCheckedChangeListener(this, topicEntity));
        }
        return view;
    }

    private RadioGroup createSingleChoiceView(TopicEntity topicEntity) {
        optionButtons.clear();
        RadioGroup rgStyle = (RadioGroup) View.inflate(context, R.layout.single_choice_view, null);
        rgStyle.setOnCheckedChangeListener(new OptionRadioGroupListener(this, topicEntity));

        for (int i = 0; i < topicEntity.getOptions().size(); i++) {
            RadioButton radio = (RadioButton) View.inflate(context, R.layout.single_radiobuttons, null);
            radio.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The id must be set before addView: when a radio that is already checked is added,
            // the group takes its id as the checked id.
            radio.setId(i);
            radio.setSaveEnabled(false);
            radio.setChecked(topicEntity.isUserAnswerIncludeOption(LETTERS[i]));
            optionRenderer.setOptionText(radio, topicEntity.getOptions().get(i), false);
            rgStyle.addView(radio);
            // Each radio click calls onSubmit, so picking an option submits at once.
            radio.setOnClickListener(new OptionSubmitClickListener(this));
            optionButtons.add(radio);
        }
        return rgStyle;
    }

    public View createView() {
        AppLogger.log("TopicEntity", "TopicEntity" + topicEntity);
        // uiType 1 builds check boxes, 2 a fill-in box, any other value radio buttons.
        switch (topicEntity.getUiType()) {
            case 1:
                View multiChoiceView = createMultiChoiceView(topicEntity);
                // Each branch calls showAnswer(false), so a new view starts editable with normal
                // colors and a visible submit button.
                showAnswer(false);
                return multiChoiceView;
            case 2:
                View blankFillingView = createFillInView(topicEntity);
                showAnswer(false);
                return blankFillingView;
            default:
                RadioGroup singleChoiceView = createSingleChoiceView(topicEntity);
                showAnswer(false);
                return singleChoiceView;
        }
    }

    public void updateTextScale(float scale) {
        // Fill-in views have no option buttons to scale; each choice button is rescaled from its
        // cached base size.
        if (topicEntity.getUiType() != 2) {
            for (int i = 0; i < optionButtons.size(); i++) {
                CompoundButton compoundButton = optionButtons.get(i);
                scaleTextSize(compoundButton, scale);
            }
        }
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        // Redraws with the stored readOnly value, keeping the current answer display.
        showAnswer(readOnly);
    }

    /**
     * true locks the buttons and marks each option; false unlocks them and resets every option to
     * the normal look.
     */
    public void showAnswer(boolean yes) {
        readOnly = yes;
        for (int index = 0; index < optionButtons.size(); index++) {
            final CompoundButton button = optionButtons.get(index);
            button.setClickable(!yes);
            int state = STATE_NONE;
            String option = LETTERS[index];
            if (yes) {
                // Right options show as right whether chosen or not. Example: right answer "AC",
                // user chose B and C: A and C are right, B is wrong, D is unchosen.
                if (topicEntity.getRightAnswer().contains(option)) {
                    state = STATE_RIGHT;
                } else if (topicEntity.isUserAnswerIncludeOption(LETTERS[index])) {
                    state = STATE_WRONG;
                } else {
                    state = STATE_UNCHOSEN;
                }
            }
            setOptionDrawable(button, index, state);
            setTextColorForState(button, state);
        }

        // Submit is hidden while the answer shows; the check covers views that never set it.
        if (submitButton != null) {
            submitButton.setVisibility(yes ? View.GONE : View.VISIBLE);
        }
    }
}
