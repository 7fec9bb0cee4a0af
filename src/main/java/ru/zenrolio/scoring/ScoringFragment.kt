/*
 * A scoring fragment that hands fragment_scoring to its base class; its companion object is empty.
 */
package ru.zenrolio.scoring

import ru.zenrolio.ui.base.FitsSystemWindowsFragment

class ScoringFragment : FitsSystemWindowsFragment(R.layout.fragment_scoring) {

    companion object

}
