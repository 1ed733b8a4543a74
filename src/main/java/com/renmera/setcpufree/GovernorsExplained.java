/*
 * Holds a fixed catalogue of CPU frequency governors: their names and a prose explanation of each,
 * kept in two public static string arrays that other code reads directly, with no instance needed.
 * The arrays are parallel. Each holds 28 entries, and the text at index i of GovernorConcept
 * explains the governor at index i of GovernorName, so position is the only link between a name
 * and its text. No methods exist here, and nothing in this class changes the arrays after class
 * initialization builds them. A reader must use the same index in both arrays, and any edit must
 * keep their lengths and orders aligned.
 */
package com.renmera.setcpufree;

/**
 * Carries only static constants. With no constructor declared, Java supplies a default public one,
 * but an instance would hold no state of its own. Every use goes through the class name, for
 * example GovernorsExplained.GovernorName[0].
 */
public class GovernorsExplained {


    /**
     * The order here defines each governor's index, and that index picks its description. For
     * example, index 0 "ondemand" pairs with the first GovernorConcept entry, and index 27 "msm
     * dcvs" pairs with the last. Not every entry is one token: "min max" and "msm dcvs" contain a
     * space, and "pegasusq/pegasusd" covers two governors with one slash-joined name and one
     * shared description. All names are lower case. The final modifier fixes only the array
     * reference, not its slots. Because the array is shared static state, any caller that assigns
     * to a slot changes what every other reader sees.
     */
    public static final String[] GovernorName = {"ondemand","ondemandx","performance","powersave","conservative","userspace","min max","interactive"
    ,"interactivex","smartass","smartassv2","scary","lagfree","smoothass","brazilianwax","savagedzen","lazy","lionheart","lionheartx","intellidemand","hotplug",
            "badass","wheatley","lulzactive","pegasusq/pegasusd","hotplugx","abissplug","msm dcvs"};


    public static final String [] GovernorConcept = {
            "This governor has a hair trigger for boosting clockspeed to the maximum speed set by the user." +
                    " If the CPU load placed by the user abates, the OnDemand governor will slowly step back down through the kernel's frequency steppings" +
                    " until it settles at the lowest possible frequency, or the user executes another task to demand a ramp. OnDemand has excellent interface fluidity " +
                    "because of its high-frequency bias, but it can also have a relatively negative effect on battery life versus other governors. OnDemand is commonly " +
                    "chosen by smartphone manufacturers because it is well-tested, reliable, and virtually guarantees the smoothest possible performance for the phone. " +
                    "This is so because users are vastly more likely to bitch about performance than they are the few hours of extra battery life another governor could have " +
                    "granted them. This final fact is important to know before you read about the Interactive governor: OnDemand scales its clockspeed in a work queue context." +
                    " In other words, once the task that triggered the clockspeed ramp is finished, OnDemand will attempt to move the clockspeed back to minimum. If the user" +
                    " executes another task that triggers OnDemand's ramp, the clockspeed will bounce from minimum to maximum. This can happen especially frequently if the user" +
                    " is multi-tasking. This, too, has negative implications for battery life.",

            "Basically an ondemand with suspend/wake profiles. This governor is supposed to be a battery friendly ondemand. When screen is off, max frequency is capped at 500 mhz." +
                    " Even though ondemand is the default governor in many kernel and is considered safe/stable, the support for ondemand/ondemandX depends on CPU capability to do fast " +
                    "frequency switching which are very low latency frequency transitions. I have read somewhere that the performance of ondemand/ondemandx were significantly varying " +
                    "for different i/o schedulers. This is not true for most of the other governors. I personally feel ondemand/ondemandx goes best with SIO I/O scheduler.",


            "This locks the phone's CPU at maximum frequency. While this may sound like an ugly idea, there is growing evidence to suggest that running a phone at " +
                    "its maximum frequency at all times will allow a faster race-to-idle. Race-to-idle is the process by which a phone completes a given task, such as " +
                    "syncing email, and returns the CPU to the extremely efficient low-power state. This still requires extensive testing, and a kernel that properly " +
                    "implements a given CPU's C-states (low power states).",
            "The opposite of the Performance governor, the Powersave governor locks the CPU frequency at the lowest frequency set by the user.",
            "This biases the phone to prefer the lowest possible clockspeed as often as possible. In other words, a larger and more persistent load must be placed on" +
                    " the CPU before the conservative governor will be prompted to raise the CPU clockspeed. Depending on how the developer has implemented this governor" +
                    ", and the minimum clockspeed chosen by the user, the conservative governor can introduce choppy performance. On the other hand, it can be good for" +
                    " battery life. The Conservative Governor is also frequently described as a 'slow OnDemand,' if that helps to give you a more complete picture of " +
                    "its functionality.",

            "This governor, exceptionally rare for the world of mobile devices, allows any program executed by the user to set the CPU's operating frequency. " +
                    "This governor is more common amongst servers or desktop PCs where an application (like a power profile app) needs privileges " +
                    "to set the CPU clockspeed.",

            "well this governor makes use of only min & maximum frequency based on workload... no intermediate frequencies are used.",

            "Much like the OnDemand governor, the Interactive governor dynamically scales CPU clockspeed in response to the workload placed on the CPU by the user." +
                    " This is where the similarities end. Interactive is significantly more responsive than OnDemand, because it's faster at scaling to maximum frequency." +
                    " \n Unlike OnDemand, which you'll recall scales clockspeed in the context of a work queue, Interactive scales the clockspeed over the course of a timer " +
                    "set arbitrarily by the kernel developer. In other words, if an application demands a ramp to maximum clockspeed (by placing 100% load on the CPU), " +
                    "a user can execute another task before the governor starts reducing CPU frequency. This can eliminate the frequency bouncing discussed in the OnDemand " +
                    "section. Because of this timer, Interactive is also better prepared to utilize intermediate clockspeeds that fall between the minimum and maximum CPU" +
                    " frequencies. This is another pro-battery life benefit of Interactive. \n However, because Interactive is permitted to spend more time at maximum " +
                    "frequency than OnDemand (for device performance reasons), the battery-saving benefits discussed above are effectively negated. Long story short, " +
                    "Interactive offers better performance than OnDemand (some say the best performance of any governor) and negligibly different battery life. \n" +
                    "Interactive also makes the assumption that a user turning the screen on will shortly be followed by the user interacting with some application on their " +
                    "device. Because of this, screen on triggers a ramp to maximum clockspeed, followed by the timer behavior described above.",

            "Created by kernel developer 'Kernelsmith,' the InteractiveX governor is based heavily on the Interactive governor, enhanced with tuned timer parameters to better " +
                    "balance battery vs. performance. The InteractiveX governor's defining feature, however, is that it locks the CPU frequency to the user's lowest defined speed" +
                    " when the screen is off.",

            "Is based on the concept of the interactive governor. \n I have always agreed that in theory the way interactive works – by taking over the idle loop – is very attractive." +
                    " I have never managed to tweak it so it would behave decently in real life. Smartass is a complete rewrite of the code plus more. I think its a success." +
                    " Performance is on par with the “old” minmax and I think smartass is a bit more responsive. Battery life is hard to quantify precisely but it does spend much more time at the lower frequencies." +
                    " \n Smartass will also cap the max frequency when sleeping to 352Mhz (or if your min frequency is higher than 352 – why?! – it will cap it to your min frequency). Lets take for example the 528/176 kernel, " +
                    "it will sleep at 352/176. No need for sleep profiles any more!",

            "Version 2 of the original smartass governor from Devaltus. Another favorite for many a people. The governor aim for an 'ideal frequency', and ramp up more aggressively towards this freq and less aggressive after." +
                    " It uses different ideal frequencies for screen on and screen off, namely awake_ideal_freq and sleep_ideal_freq. This governor scales down CPU very fast (to hit sleep_ideal_freq soon) while screen is off and scales up" +
                    " rapidly to awake_ideal_freq (500 mhz for GS2 by default) when screen is on. There's no upper limit for frequency while screen is off (unlike Smartass)." +
                    " So the entire frequency range is available for the governor to use during screen-on and screen-off state. The motto of this governor is a balance between performance and battery.",

            "A new governor wrote based on conservative with some smartass features, it scales accordingly to conservatives laws." +
                    " So it will start from the bottom, take a load sample, if it's above the upthreshold, ramp up only one speed at a time, " +
                    "and ramp down one at a time. It will automatically cap the off screen speeds to 245Mhz, and if your min freq is higher than 245mhz, " +
                    "it will reset the min to 120mhz while screen is off and restore it upon screen awakening, and still scale accordingly to conservatives laws." +
                    " So it spends most of its time at lower frequencies. The goal of this is to get the best battery life with decent performance. " +
                    "It will give the same performance as conservative right now, it will get tweaked over time.",


            "Lagfree is similar to ondemand. Main difference is it's optimization to become more battery friendly." +
                    " Frequency is gracefully decreased and increased, unlike ondemand which jumps to 100% too often. " +
                    "Lagfree does not skip any frequency step while scaling up or down. Remember that if there's a requirement " +
                    "for sudden burst of power, lagfree can not satisfy that since it has to raise cpu through each higher frequency step" +
                    " from current. Some users report that video playback using lagfree stutters a little.",

            "The same as the Smartass “governor” But MUCH more aggressive & across the board this one has a better battery life that is about a third better than stock KERNEL",

            "Similar to smartassV2. More aggressive ramping, so more performance, less battery",

            "Another smartassV2 based governor. Achieves good balance between performance & battery as compared to brazilianwax.",

            "This governor from Morvane is basically an ondemand with an additional parameter min_time_state to specify the minimum time CPU stays on a frequency" +
                    " before scaling up/down. The Idea here is to eliminate any instabilities caused by fast frequency switching by ondemand. Lazy governor polls more often than ondemand, " +
                    "but changes frequency only after completing min_time_state on a step overriding sampling interval. Lazy also has a screenoff_maxfreq parameter which when enabled will cause the governor" +
                    " to always select the maximum frequency while the screen is off.",

            "Lionheart is a conservative-based governor which is based on samsung's update3 source. \n" +
                "The tunables (such as the thresholds and sampling rate) were changed so the governor behaves more like the performance one, at the cost of battery as the scaling is very aggressive.",

            "LionheartX is based on Lionheart but has a few changes on the tunables and features a suspend profile based on Smartass governor.",

            "Intellidemand aka Intelligent Ondemand from Quillon is yet another governor that's based on ondemand. Unlike what some " +
                    "users believe, this governor is not the replacement for OC Daemon (Having different governors for sleep and awake)." +
                    " The original intellidemand behaves differently according to GPU usage. When GPU is really busy (gaming, maps, benchmarking, etc)" +
                    " intellidemand behaves like ondemand. When GPU is 'idling' (or moderately busy), intellidemand limits max " +
                    "frequency to a step depending on frequencies available in your device/kernel for saving battery. This is called browsing" +
                    " mode. We can see some 'traces' of interactive governor here. Frequency scale-up decision is made based on idling time " +
                    "of CPU. Lower idling time (<20%) causes CPU to scale-up from current frequency. Frequency scale-down happens at steps=5% " +
                    "of max frequency. (This parameter is tunable only in conservative, among the popular governors). \n To sum up, this is an " +
                    "intelligent ondemand that enters browsing mode to limit max frequency when GPU is idling, and (exits browsing mode) " +
                    "behaves like ondemand when GPU is busy; to deliver performance for gaming and such. Intellidemand does not jump to" +
                    " highest frequency when screen is off.",

            "The Hotplug governor performs very similarly to the OnDemand governor, with the added benefit" +
                    " of being more precise about how it steps down through the kernel's frequency table as the governor" +
                    " measures the user's CPU load. However, the Hotplug governor's defining feature is its ability to turn " +
                    "unused CPU cores off during periods of low CPU utilization. This is known as 'hotplugging.'",

            "Badass removes all of this 'fast peaking' to the max frequency. On a typical system the cpu won't go above 918Mhz and therefore stay cool and will use less power. " +
                    "To trigger a frequency increase, the system must run a bit @ 918Mhz with high load, then the frequency is bumped to 1188Mhz. If that is still not enough the governor gives you" +
                    " full throttle. (this transition should not take longer than 1-2 seconds, depending on the load your system is experiencing). \n Badass will also take the gpu load into consideration." +
                    " If the gpu is moderately busy it will bypass the above check and clock the cpu with 1188Mhz. If the gpu is crushed under load, badass will lift the restrictions to the cpu.",

            "Building on the classic 'ondemand' governor is implemented Wheatley governor. The governor has two additional parameters: \n " +
                    "target_residency - The minimum average residency in \u00B5s which is considered acceptable for a proper efficient usage of the C4 state. Default is 10000 = 10ms. \n " +
                    "allowed_misses - The number sampling intervals in a row the average residency is allowed to be lower than target_residency before the governor reduces the frequency. " +
                    "This ensures that the governor is not too aggressive in scaling down the frequency and reduces it just because some background process was temporarily causing a larger " +
                    "number of wakeups. The default is 5. \n Wheatley works as planned and does not hinder the proper C4 usage for task where the C4 can be used properly . \n" +
                    " For internet browsing the time spend in C4 has increased by 10% points and the average residency has increased by about 1ms. I guess these differences are mostly due" +
                    " to the different browsing behaviour (I spend the last time more multi-tabbing). But at least we can say that Wheatley does not interfere with the proper use of the C4 " +
                    "state during 'light' tasks. For music playback with screen off the time spend in C4 is practically unchanged, however the average residency is reduced from around 30ms to " +
                    "around 18ms, but this is still more than acceptable. \n So the results show that Wheatley works as intended and ensures that the C4 state is used whenever the task allows " +
                    "a proper efficient usage of the C4 state. For more demanding tasks which cause a large number of wakeups and prevent the efficient usage of the C4 state, the governor " +
                    "resorts to the next best power saving mechanism and scales down the frequency. So with the new highly-flexible Wheatley governor one can have the best of both worlds. \n" +
                    " Obviously, this governor is only available on multi-core devices.",

            "This new find from Brannick is based on Interactive & Smartass governors and is one of the favorites. \n " +
                    "Old Version: When workload is greater than or equal to 60%, the governor scales up CPU to next higher step. " +
                    "When workload is less than 60%, governor scales down CPU to next lower step. When screen is off, frequency" +
                    " is locked to global scaling minimum frequency. \n New Version: Three more user configurable parameters: inc_cpu_load," +
                    " pump_up_step, pump_down_step. Unlike older version, this one gives more control for the user. We can set the threshold at " +
                    "which governor decides to scale up/down. We can also set number of frequency steps to be skipped while polling up and down. " +
                    "\n When workload greater than or equal to inc_cpu_load, governor scales CPU pump_up_step steps up. When workload is less " +
                    "than inc_cpu_load, governor scales CPU down pump_down_step steps down. \n Example: \n Consider \n inc_cpu_load=70 \n pump_up_step=2 \n pump_down_step=1 \n " +
                    "If current frequency=200, Every up_sampling_time Us if cpu load >= 70%, cpu is scaled up 2 steps - to 800." +
                    " \n If current frequency =1200, Every down_sampling_time Us if cpu load < 70%, cpu is scaled down 1 step - to 1000.",

            "The Pegasus-q / d is a multi-core based on the Ondemand governor and governor with integrated hot-plugging." +
                    " \n Ongoing processes in the queue, we know that multiple processes can run simultaneously on. These" +
                    " processes are active in an array, which is a field called 'Run Queue' queue that is ongoing, with their" +
                    " priority values \u200B\u200Barranged (priority will be used by the task scheduler, which " +
                    "then decides which process to run next). \n To ensure that each process has its fair share" +
                    " of resources, each running for a certain period and will eventually stop and then again placed in the queue until it is your turn again. If a program is terminated, so that others can run the program with the highest priority in the current queue is executed.",

            "It 'a Hotplug modified and optimized for the suspension in off-screen",

            "It 'a Governor derived hotplug, it works the same way, but with the changes in savings for a better battery.",

            "a very efficient and wide range of Dynamic Clock and Voltage Scaling (DCVS) which addresses usage models from active standby to mid and high level processing requirements. A Krait CPU can smoothly scale from low power, low leakage mode to blazingly fast performance. \n Believe it's a governor that is mfg'd by qualcomm to utilize new on chip features. MSM is the prefix for the SOC (MSM8960) and DCVS is Dynamic Clock and Voltage Scaling. Makes sense, MSM-DCVS"



    };



}
