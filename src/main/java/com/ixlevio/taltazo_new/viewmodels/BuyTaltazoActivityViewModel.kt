/*
 * Holds state shared across the buy flow, such as the vehicle number, the chosen class,
 * application responses and a flag for opening vehicle details. It also shows a status tray when
 * an incoming intent carries a payment result.
 */
package com.ixlevio.taltazo_new.viewmodels

import android.content.Intent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.taltazo_new.model.TaltazoApplicationResponse
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import com.ixlevio.taltazo_new.model.NPCIClassModel
import app.moneyrequest.TransactionStatusFragment

class BuyTaltazoActivityViewModel : ViewModel(), LifecycleObserver {
    private var transactionStatusDialog: TransactionStatusFragment? = null
    var taltazoVehicleNumber: String? = null
    var selectedVehicleClass: NPCIClassModel? = null
    var openVehicleDetailLiveData = MutableLiveData<Boolean>()
    var taltazoApplication: TaltazoApplicationResponse? = null
    var taltazoVehicleApplication: TaltazoVehicleApplicationStatusModel? = null

    /**
     * Reads the PgCheckStatusResponse parcelable stored under PG_RESPONSE_OBJ, and shows nothing
     * when it is absent. Otherwise it builds a new TransactionStatusFragment with the tray tag and
     * shows it under transaction_dialog, keeping the reference in transactionStatusDialog in place
     * of any earlier one.
     */
    fun showPaymentFailedTray(intent: Intent, supportFragmentManager: FragmentManager) {
        val pgCheckStatusResponse =
                intent.getParcelableExtra<PgCheckStatusResponse>("PG_RESPONSE_OBJ")
        pgCheckStatusResponse?.let { it ->
            transactionStatusDialog = TransactionStatusFragment(it, "buy_taltazo_status_tray")
            transactionStatusDialog?.show(supportFragmentManager, "transaction_dialog")
        }
    }
}
