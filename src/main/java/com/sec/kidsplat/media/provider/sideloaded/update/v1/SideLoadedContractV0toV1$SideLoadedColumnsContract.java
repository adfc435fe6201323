package com.sec.kidsplat.media.provider.sideloaded.update.v1;
