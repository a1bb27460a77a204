/*
 * Robolectric tests, with native graphics on a 360x640 dp xhdpi screen, that drive the vehicle
 * profile form at add_vehicle end to end. They cover adding a vehicle from the catalogue pickers
 * with a gallery cover, the order of save refusals, the make-model-year dependency of the picker
 * lists, and editing a stored vehicle with a camera cover. Screens, clicks, settling and the
 * database come from VehicleFixture, and the local helpers pick a list entry, choose a photo
 * source and read a PNG and string resources. Results are checked on the destination, the snackbar
 * text and the rows read back from the DAOs with blockingFirst.
 */
package com.zennolia.projectx.ui.vehicle;

import static com.zennolia.projectx.ui.vehicle.VehicleFixture.click;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.db;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.destination;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.row;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.screen;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.settle;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.shows;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.snackbar;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.startAsGuest;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.vehicleRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentVehicleProfileBinding;
import app.device.VehicleProfile;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VehicleProfileTest {

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so the fixture is finished even when an
        // assertion throws.
        VehicleFixture.finish();
    }

    static byte[] photo() throws Exception {
        // The path is relative, so it resolves against the working directory and needs the module
        // folder there; the same bytes later prove the saved cover is an exact copy.
        return Files.readAllBytes(Paths.get("src/main/res/drawable/ic_thumbnail_car3.png"));
    }

    /** Focuses a picker field and taps an entry of the list it opens. */
    static void pick(EditText field, RecyclerView list, int position) {
        // Focus, not a click, is what opens the picker list; pick then asserts the list became
        // visible, and after the row tap that it closed again.
        field.requestFocus();
        settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        click(row(list, position));
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Taps the cover, chooses a source in the dialog and returns the request it started. */
    static ShadowActivity.IntentForResult choosePhotoSource(MainActivity a, FragmentVehicleProfileBinding b, int button) {
        // The cover button opens an AlertDialog, and getLatestDialog is taken to be that one, so
        // no other dialog may open in between.
        click(b.addButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
        // Robolectric removes the request it returns, giving null when none was started.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    static String message(int res) {
        // Resolved from the application's resources, so assertions compare against the same text
        // the app shows.
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void firstRunAddsAVehicleFromTheCatalogueAndHomeShowsItOnceSelected() throws Exception {
        // no vehicle selected: home goes on to select_vehicle, which finds none and opens add mode
        MainActivity a = startAsGuest(R.id.add_vehicle);
        // The previous back-stack entry proves add mode was reached through select_vehicle, not
        // opened directly.
        assertEquals(R.id.select_vehicle, a.navController.getPreviousBackStackEntry().getDestination().getId());
        VehicleProfileFragment f = screen(a);
        FragmentVehicleProfileBinding b = f.getBinding();

        b.nameInput.setText("Rubicon");
        // Positions index the catalogue lists: make row 0 and model row 0 give Jeep and Wrangler,
        // and year row 1 gives 2019, as the asserts below show.
        pick(b.inputOne, b.listOne, 0);
        pick(b.inputTwo, b.listTwo, 0);
        pick(b.inputThree, b.listThree, 1);
        assertEquals("Jeep", b.inputOne.getText().toString());
        assertEquals("Wrangler", b.inputTwo.getText().toString());
        assertEquals("2019", b.inputThree.getText().toString());
        // Closing the form shows editButton, and tapping it hides the button again before the
        // cover is chosen.
        click(b.closeButton);
        assertEquals(View.VISIBLE, b.editButton.getVisibility());
        click(b.editButton);
        assertEquals(View.GONE, b.editButton.getVisibility());

        // BUTTON_NEGATIVE selects the gallery here and BUTTON_POSITIVE the camera in the edit
        // test; the intent's action and type confirm which one started.
        ShadowActivity.IntentForResult gallery = choosePhotoSource(a, b, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        byte[] bytes = photo();
        // The shadow resolver serves the PNG bytes for the picked content Uri, so the fragment can
        // open it as it would any document provider.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        // Feeds RESULT_OK with the Uri as data back to the activity, the way a gallery picker
        // returns its choice.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        // A non-null drawable shows the cover was set on the button once the result arrived.
        assertNotNull(b.addButton.getDrawable());

        // Tapping labelText saves: with every field filled it leaves for select_vehicle, unlike
        // the refusals in the next test.
        click(b.labelText);
        assertEquals(R.id.select_vehicle, destination(a));
        List<VehicleProfile> saved = db().getCarMakerDao().getAll().blockingFirst();
        assertEquals(1, saved.size());
        VehicleProfile v = saved.get(0);
        assertEquals("Rubicon", v.name);
        assertEquals("Jeep", v.make);
        assertEquals("Wrangler", v.model);
        assertEquals("2019", v.year);
        // No type is chosen anywhere in this flow, yet the saved row holds CAR2.
        assertEquals(VehicleType.CAR2, v.type);
        // The cover is kept as a file in filesDir/VehicleCover, not as the content Uri, and must
        // match the picked PNG byte for byte.
        File cover = new File(v.imageUri.getPath());
        assertEquals(new File(a.getFilesDir(), "VehicleCover"), cover.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(cover.toPath()));

        SelectVehicleFragment list = screen(a);
        assertTrue(shows(list.getBinding().recyclerView, "Rubicon"));
        // Tapping a row's container selects that vehicle and returns home.
        click(vehicleRow(list.getBinding().recyclerView, 0).container);
        assertEquals(R.id.home, destination(a));
        // observeVehicleId emits an Integer, so the int id is boxed; assertEquals with an int and
        // an Integer would not compile, being ambiguous between the long and Object overloads.
        assertEquals(Integer.valueOf(v.id), db().getVehicleDao().observeVehicleId().blockingFirst());
        // the new vehicle has no device yet: home lists only the add tile
        RecyclerView devices = a.findViewById(R.id.rv_device);
        assertEquals(1, devices.getAdapter().getItemCount());
        assertTrue(shows(devices, message(R.string.label_add_device_upper)));
    }

    @Test
    public void saveRefusesAnIncompleteFormInTheCodesOrder() {
        MainActivity a = startAsGuest(R.id.add_vehicle);
        FragmentVehicleProfileBinding b = VehicleFixture.<VehicleProfileFragment>screen(a).getBinding();

        // Each save attempt names only the first gap, in the order name, then make with model and
        // year, then model with year, then year, so fields are filled one step at a time.
        click(b.labelText);
        assertEquals(message(R.string.msg_save_vehicle_without_name), snackbar(a));
        b.nameInput.setText("Rubicon");
        click(b.labelText);
        assertEquals(message(R.string.msg_save_vehicle_without_make_model_year), snackbar(a));
        pick(b.inputOne, b.listOne, 0);
        click(b.labelText);
        assertEquals(message(R.string.msg_save_vehicle_without_model_year), snackbar(a));
        pick(b.inputTwo, b.listTwo, 0);
        click(b.labelText);
        assertEquals(message(R.string.msg_save_vehicle_without_year), snackbar(a));

        // After four refused saves the form is still shown and getAll returns an empty list.
        assertEquals(R.id.add_vehicle, destination(a));
        assertTrue(db().getCarMakerDao().getAll().blockingFirst().isEmpty());
    }

    @Test
    public void modelAndYearListsOpenOnlyAfterTheFieldsBeforeThem() {
        MainActivity a = startAsGuest(R.id.add_vehicle);
        FragmentVehicleProfileBinding b = VehicleFixture.<VehicleProfileFragment>screen(a).getBinding();

        // Focusing a later field while earlier ones are empty shows a snackbar instead of opening
        // its list.
        b.inputThree.requestFocus();
        settle();
        assertEquals(message(R.string.msg_select_year_without_make_model), snackbar(a));
        b.inputTwo.requestFocus();
        settle();
        assertEquals(message(R.string.msg_select_model_without_make), snackbar(a));
        assertEquals(View.GONE, b.listTwo.getVisibility());
        // Make row 1 is chosen so the model list differs from the first test, where make row 0 led
        // to Wrangler; here model row 0 is Bronco.
        pick(b.inputOne, b.listOne, 1);
        b.inputThree.requestFocus();
        settle();
        // With a make but no model, focusing the year reports msg_select_model_without_model.
        assertEquals(message(R.string.msg_select_model_without_model), snackbar(a));
        assertEquals(View.GONE, b.listThree.getVisibility());
        // another make lists its own models
        pick(b.inputTwo, b.listTwo, 0);
        assertEquals("Bronco", b.inputTwo.getText().toString());
    }

    @Test
    public void editingBringsTheValuesBackAndSavesTheChange() throws Exception {
        // Started without entering, so the vehicle can be stored and selected before the guest
        // entry reaches home.
        MainActivity a = VehicleFixture.start();
        VehicleProfile v = VehicleFixture.vehicle("Rubicon", "Jeep", "Wrangler", "2019");
        // blockingAwait finishes the selection write before guest() runs, so home is reached
        // directly instead of going on to select_vehicle.
        db().getVehicleDao().setSelectedVehicle(v.id).blockingAwait();
        VehicleFixture.guest(a);
        assertEquals(R.id.home, destination(a));
        click(a.findViewById(R.id.btn_nav));
        assertEquals(R.id.select_vehicle, destination(a));
        RecyclerView rows = VehicleFixture.<SelectVehicleFragment>screen(a).getBinding().recyclerView;
        // A long press on row 0 comes before the select button tap, which here opens the profile
        // for editing rather than selecting the vehicle.
        VehicleFixture.longPress(rows, 0);
        click(vehicleRow(rows, 0).selectButton);

        assertEquals(R.id.add_vehicle, destination(a));
        // The vehicle is passed as the vehicleId argument, and the form below is filled from that
        // stored row.
        assertEquals(v.id, a.navController.getCurrentBackStackEntry().getArguments().getInt("vehicleId"));
        VehicleProfileFragment f = screen(a);
        FragmentVehicleProfileBinding b = f.getBinding();
        assertEquals("Rubicon", b.nameInput.getText().toString());
        assertEquals("Jeep", b.inputOne.getText().toString());
        assertEquals("Wrangler", b.inputTwo.getText().toString());
        assertEquals("2019", b.inputThree.getText().toString());

        b.nameInput.setText("Trail");
        // the year list filters by what the field holds: cleared, it lists the model's years
        b.inputThree.setText("");
        // Row 4 of the unfiltered year list is 2022, the year asserted after saving.
        pick(b.inputThree, b.listThree, 4);
        ShadowActivity.IntentForResult camera = choosePhotoSource(a, b, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera request carries an output Uri that the app hands out through its FileProvider
        // authority, the package name plus .fileprovider.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(a.getPackageName() + ".fileprovider", output.getAuthority());
        byte[] bytes = photo();
        // The test writes the PNG through that Uri itself, as a camera app would before returning.
        try (OutputStream out = a.getContentResolver().openOutputStream(output)) {
            out.write(bytes);
        }
        // A camera result carries no data here, so the cover can only come from the output Uri
        // written above.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();
        click(b.labelText);

        assertEquals(R.id.select_vehicle, destination(a));
        List<VehicleProfile> saved = db().getCarMakerDao().getAll().blockingFirst();
        // Still one row with the original id: saving an edit updates the vehicle instead of adding
        // another.
        assertEquals(1, saved.size());
        assertEquals(v.id, saved.get(0).id);
        assertEquals("Trail", saved.get(0).name);
        assertEquals("2022", saved.get(0).year);
        File cover = new File(saved.get(0).imageUri.getPath());
        assertEquals(new File(a.getFilesDir(), "VehicleCover"), cover.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(cover.toPath()));
        // The vehicle list shows the new name after returning.
        assertTrue(shows(VehicleFixture.<SelectVehicleFragment>screen(a).getBinding().recyclerView, "Trail"));
    }
}
