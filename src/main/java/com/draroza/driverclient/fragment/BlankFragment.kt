/*
 * Minimal fragment that inflates fragment_blank and keeps the order passed to it. The order
 * travels in the arguments Bundle under the key order_entity, the same key the route plan fragment
 * uses.
 */
package com.draroza.driverclient.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.draroza.driverclient.R
import com.draroza.library.bean.OrderEntity

/**
 * A simple [Fragment] subclass.
 * Use the [BlankFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BlankFragment : Fragment() {
    private var orderEntity: OrderEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments, orderEntity stays null; getParcelable also returns null
            // when the key is missing.
            orderEntity = it.getParcelable("order_entity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false)
    }


    companion object {

        @JvmStatic
        fun newInstance(orderEntity: OrderEntity) = create(orderEntity)

        /**
         * Unlike the route plan fragment's factory, this one takes a non-null order, so arguments
         * always hold one.
         */
        fun create(orderEntity: OrderEntity): BlankFragment {
            val blankFragment = BlankFragment()
            val bundle = Bundle()
            bundle.putParcelable("order_entity", orderEntity)
            blankFragment.arguments = bundle
            return blankFragment
        }
    }
}
