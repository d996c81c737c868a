/*
 * Shows a list of ProcessorDataModel entries in a RecyclerView, with one ItemProcessorInfoBinding
 * card per entry. Each model carries label and value pairs for the processor, BogoMIPS, features
 * and several CPU identification fields. onBindViewHolder copies each pair into the matching label
 * and value text views. No card depends on its neighbours, so unlike the other list adapters there
 * is no last-row divider handling.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemProcessorInfoBinding
import com.evmerel.allmobileinfo.datalayers.model.ProcessorDataModel
import java.util.ArrayList

class ProcessorAdapter(private val lstProcessor:ArrayList<ProcessorDataModel>): RecyclerView.Adapter<ProcessorAdapter.ProcessorViewHolder>(){
    class ProcessorViewHolder(val itemRvProcessorInfoBinding:ItemProcessorInfoBinding):
        RecyclerView.ViewHolder(itemRvProcessorInfoBinding.root)

    /**
     * Both label and value come from the model, so every caption shown is whatever text the model
     * supplies and overwrites any text set in the layout.
     */
    override fun onBindViewHolder(holder: ProcessorAdapter.ProcessorViewHolder, @SuppressLint("RecyclerView") position: Int) {
        /**
         * Every field is rewritten on each bind, so a recycled card never keeps text from the
         * entry it showed before.
         */
        val process =lstProcessor[position]
        holder.itemRvProcessorInfoBinding.tvProcessor.text=process.processorName
        holder.itemRvProcessorInfoBinding.tvProcessorValue.text=process.processorValue
        holder.itemRvProcessorInfoBinding.tvBogoMIPS.text=process.bogoMIPS
        holder.itemRvProcessorInfoBinding.tvBogoValue.text=process.bogoMIPSValue
        holder.itemRvProcessorInfoBinding.tvFeatures.text=process.features
        holder.itemRvProcessorInfoBinding.tvFestureValue.text=process.featuresValue
        holder.itemRvProcessorInfoBinding.tvCpuImpliment.text=process.cpuImpliment
        holder.itemRvProcessorInfoBinding.tvCpuImplimentValue.text=process.cpuImplimentValue
        holder.itemRvProcessorInfoBinding.tvCpuArchitech.text=process.cpuArchitecture
        holder.itemRvProcessorInfoBinding.tvCpuArchitechValue.text=process.cpuArchitectureValue
        holder.itemRvProcessorInfoBinding.tvCpuVarient.text=process.cpuVariant
        holder.itemRvProcessorInfoBinding.tvCpuVarientValue.text=process.cpuVariantValue
        holder.itemRvProcessorInfoBinding.tvCpuPart.text=process.cpuPart
        holder.itemRvProcessorInfoBinding.tvCpuPartValue.text=process.cpuPartValue
        holder.itemRvProcessorInfoBinding.tvCpuRevision.text=process.cpuRevision
        holder.itemRvProcessorInfoBinding.tvCpuRevisionValue.text=process.cpuRevisionValue

    }

    /**
     * attachToParent is false because RecyclerView adds the row itself. The parent is passed so
     * that the layout params of the XML root are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProcessorViewHolder {
        val binding = ItemProcessorInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ProcessorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstProcessor.size
    }
}
