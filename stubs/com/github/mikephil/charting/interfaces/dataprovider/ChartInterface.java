// Stand-in for MPAndroidChart's ChartInterface (not served).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {

    ChartData getData();
}
