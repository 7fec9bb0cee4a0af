/*
 * Binds three RxJava schedulers under SchedulerNames qualifiers, so consumers inject them by role
 * rather than by concrete scheduler.
 */
package com.garbetix.form.di

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal class SchedulerModule : (Module) -> Unit
{

    override fun invoke(module: Module)
    {

        module.single(named(SchedulerNames.REMOTE))
        {
            // REMOTE maps to the io pool, which grows as needed for blocking work.
            Schedulers.io()
        }

        module.single(named(SchedulerNames.LOCAL))
        {
            // LOCAL maps to the computation pool, which is bounded by CPU count.
            Schedulers.computation()
        }

        module.single(named(SchedulerNames.MAIN_THREAD))
        {
            AndroidSchedulers.mainThread()
        }

    }

}
