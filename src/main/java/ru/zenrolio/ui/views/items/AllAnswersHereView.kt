/*
 * Shows a white, flat, rounded card with a title, a chevron icon and a list of question-and-answer
 * and divider rows. The list adapter is built once per view with QaDelegate and DividerDelegate.
 * setData attaches it, sets the title, loads the chevron through Coil, applies only the margins
 * that were given and then submits the rows.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import coil.load
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewAllAnswersHereBinding
import ru.zenrolio.ui.delegates.DividerDelegate
import ru.zenrolio.ui.delegates.QaDelegate
import ru.zenrolio.ui.extensions.setMargins

class AllAnswersHereView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Created in a property initializer ahead of init, so it exists before inflation; every
     * setData call reuses this same instance.
     */
    private val adapter = DelegateListAdapter(
        diffUtilHelper = DiffUtilHelper.defaultInstance,
        delegates = arrayOf(QaDelegate(), DividerDelegate()),
    )

    init {
        View.inflate(context, R.layout.view_all_answers_here, this)

        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // The dimension is read as whole pixels and converted to float because setRadius takes a
        // float.
        val radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat()
        setRadius(radius)
        cardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Keeps the card itself from reacting to taps as a whole.
        isClickable = false
    }

    private val binding: ViewAllAnswersHereBinding = ViewAllAnswersHereBinding.bind(this)

    fun setData(data: Data) {
        binding.answersList.adapter = adapter
        binding.titleText.text = data.title
        binding.iconCard.load(
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_chevron_down_18x18,
            ),
        )
        // Each margin is applied only when given, so a null leaves that side untouched by this
        // call.
        data.topMargin?.let {
            setMargins(top = it)
        }

        data.bottomMargin?.let {
            setMargins(bottom = it)
        }

        data.horizontalMargin?.let {
            setMargins(horizontal = it)
        }

        // Rows are submitted last, after the adapter has been attached to the list above.
        adapter.submitList(data.rows)
    }

    data class Data(
        val title: String,
        val rows: List<Row>,
        @Px val topMargin: Int? = null,
        @Px val bottomMargin: Int? = null,
        @Px val horizontalMargin: Int? = null,
    )
}
