/*
 * Lets the user pick one of six security questions from a spinner and type an answer. The
 * spinner's listener keeps the chosen position in selectedQuestion. A click on the toolbar's lock
 * icon goes to ViewClickHandler, which reads that position and the answer field together to save
 * them.
 */
package com.elrino.vpnapero3.ui.applock.question

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.elrino.vpnapero3.core.BaseActivity
import com.elrino.vpnapero3.databinding.SecurityQuestionBindingBase
import com.free.vpn.proxy.unblock.vpnpro.R

class QuestionAppLockActivity :
    BaseActivity<AppLockQuestionViewModel, SecurityQuestionBindingBase>(
        AppLockQuestionViewModel::class.java
    ) {
    /**
     * Index into the questions list, from 0 to 5; it stays 0, the first question, until the
     * spinner reports a selection.
     */
    var selectedQuestion = 0

    override fun getLayoutId(): Int = R.layout.activity_question_app_lock

    override fun bindViewModel(viewModel: AppLockQuestionViewModel) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val questions = arrayListOf(
            getString(R.string.what_is_your_pet_name),
            getString(R.string.who_is_your_favorite_teacher),
            getString(R.string.who_is_your_favorite_actor),
            getString(R.string.who_is_your_favorite_actress),
            getString(R.string.who_is_your_favorite_cricketer),
            getString(R.string.who_is_your_favorite_footballer)
        )

        // The adapter keeps the list order, so a spinner position maps back to the same question
        // string.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, questions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.questionsSpinner.adapter = adapter

        binding.questionsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedQuestion = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The handler is built with this activity, so its question-screen branch runs.
        binding.toolbarLayout.imgTypeLock.setOnClickListener(ViewClickHandler(this))
    }
}
