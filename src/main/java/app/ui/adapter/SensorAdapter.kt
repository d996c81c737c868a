/*
 * Lists SensorDataModel entries by name in a RecyclerView and reports taps on a row's info icon to
 * the itemClickListener the caller supplies. The adapter does no navigation of its own; the
 * callback receives the tapped model and decides what to do.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSensorBinding
import com.evmerel.allmobileinfo.datalayers.model.SensorDataModel
import java.util.ArrayList

class SensorAdapter (

    private val lstSensor:ArrayList<SensorDataModel>,
    private val itemClickListener: (SensorDataModel) -> Unit
) : RecyclerView.Adapter<SensorAdapter.SensorViewHolder>() {

    class SensorViewHolder(val itemSensorBinding: ItemSensorBinding) : RecyclerView.ViewHolder(itemSensorBinding.root)

    override fun onBindViewHolder(holder: SensorViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val sensor = lstSensor[position]
        holder.itemSensorBinding.tvSensorNames.text = sensor.sensorName
        /**
         * Each bind replaces the previous listener with one that captures this row's sensor, so a
         * recycled view never reports the sensor it showed earlier.
         */
        holder.itemSensorBinding.ivSensorInfo.setOnClickListener(){
            itemClickListener(sensor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorViewHolder {
        val binding =
            ItemSensorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SensorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstSensor.size
    }
}
