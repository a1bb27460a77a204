package app.database;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import app.device.General;

import n8.b_2;

import app.inject.c_2;

import ya.a_2;
import ya.g_2;

import java.util.Set;

public abstract class DeviceSupport implements c_2 {
   public abstract void attachActivity(Activity activity);

   @Override
   public Object a(Class service) {
      b_2 provider = this.b(service);
      return provider == null ? null : provider.get();
   }

   @Override
   public Set d(Class service) {
      // No null check here. The provider from f is used directly, and its value is cast to Set
      // without checking.
      return (Set)this.f(service).get();
   }

   public abstract Path createPath(float x1, float y1, float x2, float y2);

   public abstract g_2 observeVehicleId();

   public abstract a_2 saveGeneral(General general);

   public abstract View findViewById(int id);

   public abstract g_2 observeGenerals();

   public abstract a_2 updateVehicleId(int vehicleId);

   public abstract boolean isEnabled();

   public abstract void applyTypeface(Typeface typeface, boolean flag);

   public abstract void setVisibility(int visibility);
}
