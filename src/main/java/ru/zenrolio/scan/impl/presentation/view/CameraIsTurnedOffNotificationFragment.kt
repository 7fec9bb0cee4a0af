/*
 * Shows a notice that camera access is off and steers the user toward granting the camera
 * permission. Once the view exists it observes the view model's screen data and events, then asks
 * it to load. A loading event triggers a permission check that either reports the grant, raises
 * the action event, or launches the system request. The action event opens this app's page in
 * system settings, and onResume re-checks the permission so a grant made there is reported on
 * return.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.databinding.ScreenCameraIsTurnedOffNotificationBinding
import ru.zenrolio.scan.impl.di.ScanComponentHolder
import ru.zenrolio.scan.impl.presentation.model.CameraIsTurnedOffNotificationScreenData
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.zenrolio.ui.dialogs.ErrorDialog

class CameraIsTurnedOffNotificationFragment : TransparentStatusBarFragment(R.layout.screen_camera_is_turned_off_notification) {

    internal val viewModel by viewModels<CameraIsTurnedOffNotificationViewModel> { viewModelFactory }
    private val binding by viewBinding(ScreenCameraIsTurnedOffNotificationBinding::bind)

    /**
     * Must be set before viewModel is first read, because the lazy viewModels delegate takes its
     * factory from here.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Registered as a property initializer because the launcher must be registered before the
     * fragment is started. A denial without a rationale leads to settings, and onResume checks again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            viewModel.onCameraPermissionsGranted()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // A denial for which a rationale can still be shown raises no event and leaves the
            // screen unchanged.
            viewModel.actionState.sendEvent(Unit)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, with the scan component obtained from the holder
        // using the ScanDeps found for this fragment.
        ScanComponentHolder.getOrCreate(findDependencies<ScanDeps>()).injectCameraIsTurnedOffNotificationFragment(this)

        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including the first one, so together with checkPermissions a
        // grant can be reported to the view model more than once.
        if (
            requireContext()
                .checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.onCameraPermissionsGranted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Screen data is observed as state, while the next three are one-shot events.
            observe(screenData, ::setScreenData)
            observeEvent(loadingState, ::checkPermissions)
            observeEvent(actionState, ::openSettings)
            observeEvent(errorMessage, ::showErrorDialog)
        }
        // Loading starts only after every observer is registered, so the first screen data and
        // loading event are not missed.
        viewModel.loadData()
    }

    private fun setScreenData(data: CameraIsTurnedOffNotificationScreenData) {
        with(binding) {
            title.setText(data.title)
            description.setText(data.description)
            actionButton.setText(data.buttonText)
            // Both buttons get a listener bound to this fragment, and the second argument, 0 or 1,
            // is the only difference between them.
            actionButton.setOnClickListener(CameraIsTurnedOffClickListener(this@CameraIsTurnedOffNotificationFragment, 0))
            clearButton.setOnClickListener(CameraIsTurnedOffClickListener(this@CameraIsTurnedOffNotificationFragment, 1))
        }
    }

    private fun checkPermissions(unit: Unit) {
        if (requireContext()
                .checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.onCameraPermissionsGranted()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // When a rationale should be shown, the request is skipped and actionState is raised,
            // which openSettings handles.
            viewModel.actionState.sendEvent(unit)
        } else {
            // The result of the system dialog comes back through permissionLauncher's callback.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun openSettings(unit: Unit) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme URI with this app's name selects its own details page in settings.
        val uri = Uri.parse("package:" + requireContext().packageName)
        intent.data = uri

        startActivity(intent)
    }

    private fun showErrorDialog(message: String) {
        // The message is passed as the dialog's description.
        ErrorDialog.showErrorDialog(this, description = message)
    }

    companion object
}
