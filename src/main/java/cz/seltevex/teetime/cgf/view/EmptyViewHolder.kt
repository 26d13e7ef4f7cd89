/*
 * View holder with no binding logic, wrapping a plain item view unchanged.
 */
package cz.seltevex.teetime.cgf.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
