package com.sec.kidsplat.kidstalk;

public final class R {
}
