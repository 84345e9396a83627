/*
 * Builds a vertical form from a list of sequence entries, with one inflated block for each
 * question, contact or guide entry in sorted order. setData is the entry point: it removes every
 * child and forgets the remembered question, contact and inputs. It then hands each entry by type
 * to bindQuestion, bindContact or bindGuide, which inflate their layouts into this view and keep
 * references to the new inputs. validate and the two text getters read whichever question and
 * contact inputs were bound last. Guide taps pass the guide link to the app's config holder.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.application.EvrodorApp;
import com.evrodor.rating.api.response.EvaluationInfo;

import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.evrodor.doctor.R;

import app.json.ImageLoader;

/**
 * 调查、联系方式、指引公用布局
 */
public class ResearchView extends LinearLayout implements DataHolder<List<EvaluationInfo.SequenceEntry>> {
    /**
     * Kept for validate(); cleared when setData rebuilds or bindQuestion gets null.
     */
    @Nullable
    public EvaluationInfo.Question question;
    /**
     * Last contact entry bound; validate reads its mustFill flag and uses its placeholder as the
     * warning text.
     */
    @Nullable
    public EvaluationInfo.Contact contact;
    /**
     * Each container points at the most recently inflated block of its kind, and is what the
     * matching bind method removes when passed null.
     */
    public ViewGroup questionContainer;
    public ViewGroup contactContainer;
    public ViewGroup guideContainer;
    /**
     * Input fields of the current question and contact blocks. They are null until bound and are
     * reset to null by setData, which makes validate skip their checks and the getters return
     * null.
     */
    public EditText questionInput;
    public EditText contactInput;
    public List<EvaluationInfo.SequenceEntry> items;


    public ResearchView(Context context) {
        this(context, null);
    }

    public ResearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public List<EvaluationInfo.SequenceEntry> getData() {
        return items;
    }

    @Override
    public void setData(List<EvaluationInfo.SequenceEntry> items) {
        // Objects.equals is true for the same list, an equal list or two nulls, so rebinding
        // unchanged data keeps the existing views and whatever the user has typed.
        if (Objects.equals(this.items, items)) {
            return;
        }
        this.items = items;
        // Everything is torn down before rebuilding, so blocks from a previous list never remain
        // next to the new ones.
        removeAllViews();
        question = null;
        contact = null;
        questionInput = null;
        contactInput = null;
        if (items != null) {
            // Sorts the caller's list in place by the entries' natural ordering, which decides the
            // on-screen order of the blocks.
            Collections.sort(items);
            // Entries that are not a Question, Contact or Guide are skipped without adding a view.
            for (EvaluationInfo.SequenceEntry item : items) {
                if (item instanceof EvaluationInfo.Question) {
                    bindQuestion(((EvaluationInfo.Question) item));
                } else if (item instanceof EvaluationInfo.Contact) {
                    bindContact(((EvaluationInfo.Contact) item));
                } else if (item instanceof EvaluationInfo.Guide) {
                    bindGuide(((EvaluationInfo.Guide) item));
                }
            }
        }
    }

    /**
     * Binding null forgets the contact and removes the last contact block. Otherwise the layout is
     * appended as a child of this view, input is limited by filters built for a length of 20, and
     * the tips line is shown only when tips is non-empty.
     */
    public final void bindContact(@Nullable EvaluationInfo.Contact contact) {
        this.contact = contact;
        if (contact == null) {
            if (contactContainer != null) {
                removeView(contactContainer);
            }
            return;
        }

        // With this view as root, inflate attaches the layout and returns this view itself, so the
        // lookups below search the whole form.
        ViewGroup root = (ViewGroup) View.inflate(getContext(), R.layout.view_research_contact, this);
        contactContainer = root.findViewById(R.id.research_contact_layout);
        TextView title = contactContainer.findViewById(R.id.research_contact_title);
        contactInput = contactContainer.findViewById(R.id.research_contact_input);

        InputFilter[] inputFilters = LengthFilters.createMaxLengthFilters(getContext(), 20);
        contactInput.setFilters(inputFilters);
        title.setText(contact.contactInfoText);
        contactInput.setHint(contact.placeholder);
        TextView itemTip = contactContainer.findViewById(R.id.research_contact_tips);
        if (!TextUtils.isEmpty(contact.tips)) {
            itemTip.setVisibility(View.VISIBLE);
            itemTip.setText(contact.tips);
        } else {
            itemTip.setVisibility(View.GONE);
        }
    }

    public final void bindGuide(@Nullable EvaluationInfo.Guide guide) {
        if (guide == null) {
            if (guideContainer != null) {
                removeView(guideContainer);
            }
            return;
        }
        ViewGroup root = (ViewGroup) View.inflate(getContext(), R.layout.view_research_guide, this);
        // Taking the last child scopes the lookup to the block just appended, so an earlier guide
        // with the same ids is not picked up.
        guideContainer = root.getChildAt(root.getChildCount() - 1).findViewById(R.id.research_guide_layout);
        ImageView imgGuide = guideContainer.findViewById(R.id.research_guide_image);
        TextView tvGuide = guideContainer.findViewById(R.id.research_guide_text);
        // The image is hidden when guideImg is empty; the guide text is set either way.
        if (TextUtils.isEmpty(guide.guideImg)) {
            imgGuide.setVisibility(View.GONE);
        } else {
            imgGuide.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(guide.guideImg, imgGuide);
        }
        tvGuide.setText(guide.guideText);
        // The guide is captured by the lambda, since it is not stored in a field.
        guideContainer.setOnClickListener(v -> onGuideClicked(guide, v));
    }

    @TrackClick
    private void onGuideClicked(EvaluationInfo.Guide guide, View v) {
        // Records the click first, then passes this view's context and the guide link to the
        // config holder's handle method.
        ClickTracker.trackViewOnClick(v);
        EvrodorApp.getInstance().getConfigHolder().handle(getContext(), guide.guideLink);
    }

    public final void bindQuestion(@Nullable EvaluationInfo.Question question) {
        this.question = question;
        if (question == null) {
            if (questionContainer != null) {
                removeView(questionContainer);
            }
            return;
        }
        ViewGroup root = (ViewGroup) View.inflate(getContext(), R.layout.view_research_question, this);
        questionContainer = root.findViewById(R.id.research_question_layout);
        TextView title = questionContainer.findViewById(R.id.research_question_title);
        questionInput = questionContainer.findViewById(R.id.research_question_input);
        // Same steps as bindContact, but the filters are built for a length of 60 and there is no
        // tips line.
        InputFilter[] inputFilters = LengthFilters.createMaxLengthFilters(getContext(), 60);
        questionInput.setFilters(inputFilters);

        title.setText(question.qaText);
        questionInput.setHint(question.placeholder);
    }

    public boolean validate() {
        // Question is checked before contact and the method stops at the first failure, so at most
        // one toast appears, using the placeholder as its message. Only an empty field fails;
        // whitespace-only input passes.
        if (question != null && question.mustFill && questionInput != null && questionInput.getText().length() <= 0) {
            Toast.makeText(getContext(), question.placeholder, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (contact != null && contact.mustFill && contactInput != null && contactInput.getText().length() <= 0) {
            Toast.makeText(getContext(), contact.placeholder, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Nullable
    public String getContact() {
        // Null when no contact block is bound; an empty string when one is bound but left blank.
        return contactInput != null ? contactInput.getText().toString() : null;
    }

    @Nullable
    public String getQuestion() {
        // Null when no question block is bound; otherwise the current text, possibly empty.
        return questionInput != null ? questionInput.getText().toString() : null;
    }

}
